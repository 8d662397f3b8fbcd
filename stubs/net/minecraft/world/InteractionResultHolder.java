// Stand-in for Minecraft's InteractionResultHolder.
package net.minecraft.world;

/**
 * Only the object is kept; unlike Minecraft's holder, no interaction result is stored, so success,
 * failure and pass look the same.
 */
public record InteractionResultHolder<T>(T object) {
    public static <T> InteractionResultHolder<T> m_19090_(T object) { return new InteractionResultHolder<>(object); }
}
