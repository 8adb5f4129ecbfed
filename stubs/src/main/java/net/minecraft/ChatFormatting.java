// Stand-in for Minecraft's ChatFormatting: the text colours used.
package net.minecraft;

public enum ChatFormatting {
	GRAY
}
