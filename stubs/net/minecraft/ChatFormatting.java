// Stand-in for Minecraft's chat colours: the ones the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GREEN, WHITE, GRAY, YELLOW, DARK_GRAY, AQUA
}
