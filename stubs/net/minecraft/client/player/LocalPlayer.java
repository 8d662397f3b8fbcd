// Stand-in for Minecraft's client player.
package net.minecraft.client.player;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {}
