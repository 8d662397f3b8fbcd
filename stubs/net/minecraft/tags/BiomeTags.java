// Stand-in for Minecraft's BiomeTags: a tag is its name.
package net.minecraft.tags;

public class BiomeTags {
    public static final String f_207603_ = "is_ocean", f_207605_ = "is_river";
}
