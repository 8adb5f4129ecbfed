// Stand-in for Minecraft's Stat: a statistic of a value; not counted here.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
