// Stand-in for the Minecraft client: its level, player, game mode, buffers, font and classpath resources.
package net.minecraft.client;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	@Nullable
	public Level level;
	@Nullable
	public Player player;
	@Nullable
	public MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
	public final Font font = new Font();
	private final RenderBuffers renderBuffers = new RenderBuffers();
	/**
	 * Reads from the class loader under assets; Minecraft's manager reads loaded resource packs
	 * instead.
	 */
	private final ResourceManager resourceManager = location -> Optional.ofNullable(Minecraft.class.getClassLoader()
			.getResource("assets/" + location.getNamespace() + "/" + location.getPath())).map(Resource::new);

	public static Minecraft getInstance() { return INSTANCE; }
	public RenderBuffers renderBuffers() { return renderBuffers; }
	public ResourceManager getResourceManager() { return resourceManager; }
}
