// Stand-in for NeoForge's SoundAction: names when a fluid plays a sound.
package net.neoforged.neoforge.common;

public record SoundAction(String name) {
	public static SoundAction get(String name) { return new SoundAction(name); }
}
