// Stand-in for NeoForge's FluidSpriteCache: a full-atlas sprite for any texture; there is no atlas here.
package net.neoforged.neoforge.client.textures;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public final class FluidSpriteCache {
	public static TextureAtlasSprite getSprite(ResourceLocation texture) { return new TextureAtlasSprite(texture, 0.0F, 1.0F, 0.0F, 1.0F); }
	private FluidSpriteCache() { }
}
