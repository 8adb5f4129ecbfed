// Stand-in for Minecraft's RenderType: names a render pass and its texture.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only name and texture, without Minecraft's vertex format and render state.
 */
public record RenderType(String name, @Nullable ResourceLocation texture) {
	public static RenderType solid() { return new RenderType("solid", null); }
	public static RenderType translucent() { return new RenderType("translucent", null); }
	public static RenderType lines() { return new RenderType("lines", null); }
	public static RenderType entityCutout(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
	public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
}
