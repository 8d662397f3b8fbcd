// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import java.util.Set;

public record Holder<T>(T m_203334_, Set<String> tags) {
    public boolean m_203656_(String tag) { return tags.contains(tag); }
}
