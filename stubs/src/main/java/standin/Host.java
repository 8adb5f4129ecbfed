// Stand-in for NeoForge's mod loader: loads the mod from its classpath root as the game does; main prints what it registered.
package standin;

import java.io.*;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import com.mojang.serialization.MapCodec;
import com.simibubi.create.api.stress.BlockStressValues;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.*;

public final class Host {
	private static Path root;
	private static ModContainer container;

	public static synchronized void load() {
		if (container != null) {
			return;
		}
		try {
			List.of(Blocks.AIR, Items.AIR, EntityType.ITEM, BlockEntityType.MOB_SPAWNER, NeoForgeRegistries.FLUID_TYPES);
			URI modsToml = Host.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI();
			if ("jar".equals(modsToml.getScheme())) {
				FileSystems.newFileSystem(modsToml, Map.of());
			}
			root = Path.of(modsToml).getParent().getParent();
			Config mod;
			try (Reader reader = Files.newBufferedReader(Path.of(modsToml))) {
				// Only the first mods entry is loaded here, while NeoForge loads every mod
				// declared in the file.
				mod = new TomlParser().parse(reader).<List<Config>>get("mods").get(0);
			}
			IEventBus modBus = BusBuilder.builder().build();
			ModContainer loaded = new ModContainer(mod.get("modId"), mod.get("version"));
			List<Class<?>> classes = modClasses(loaded.getModId());
			for (Class<?> type : classes) {
				if (type.isAnnotationPresent(Mod.class)) {
					type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, loaded);
				}
			}
			for (Class<?> type : classes) {
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				// Only subscribers that name the client side are registered, so this acts as a
				// client, while NeoForge matches the side it is running on.
				if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
					(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
				}
			}
			// RegisterEvent goes to just these nine registries, in this order, while NeoForge
			// posts it for every registry.
			for (Registry<?> registry : List.of(NeoForgeRegistries.FLUID_TYPES, BuiltInRegistries.FLUID, BuiltInRegistries.BLOCK,
					BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU,
					BuiltInRegistries.CREATIVE_MODE_TAB, NeoForgeRegistries.CONDITION_SERIALIZERS)) {
				modBus.post(new RegisterEvent(registry.key(), registry));
			}
			container = loaded;
			Path config = Path.of("config", loaded.getModId() + "-common.toml");
			// A missing config file is skipped, where NeoForge would create one with default
			// values.
			if (Files.exists(config)) {
				loadConfig(config);
			}
			modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
			modBus.post(new RegisterCapabilitiesEvent());
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
			modBus.post(new RegisterMenuScreensEvent());
			modBus.post(new RegisterClientExtensionsEvent());
			// Only en_us language files are read, and a key repeated across namespaces keeps the
			// value from whichever file is listed last; the game loads the selected language
			// instead.
			Language.inject(new Language(translations()));
			for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
				tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.VANILLA_SET, false, RegistryAccess.EMPTY));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ReflectiveOperationException | java.net.URISyntaxException e) {
			throw new IllegalStateException("Could not load the mod", e);
		}
	}


	public static ServerLevel newLevel() {
		load();
		ServerLevel level = new ServerLevel();
		Minecraft.getInstance().level = level;
		return level;
	}

	public static void loadConfig(Path file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file)) {
			container.getConfigs().get(ModConfig.Type.COMMON).acceptConfig(new TomlParser().parse(reader));
		}
	}

	/**
	 * Recipes come only from this mod's own data folder, not from vanilla, other mods or data
	 * packs as they do in the game.
	 */
	public static List<ResourceLocation> recipes() {
		load();
		List<ResourceLocation> ids = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root.resolve("data"))) {
			for (Path file : files.sorted().toList()) {
				Path relative = root.resolve("data").relativize(file);
				String name = relative.toString().replace('\\', '/');
				if (relative.getNameCount() > 2 && relative.getName(1).toString().equals("recipe") && name.endsWith(".json")
						&& conditionsPass(JsonParser.parseString(Files.readString(file)).getAsJsonObject())) {
					String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
					ids.add(ResourceLocation.fromNamespaceAndPath(relative.getName(0).toString(), path.substring(0, path.length() - 5)));
				}
			}
		} catch (IOException e) { throw new UncheckedIOException(e); }
		return ids;
	}

	private static boolean conditionsPass(JsonObject recipe) {
		JsonArray conditions = recipe.getAsJsonArray("neoforge:conditions");
		for (JsonElement element : conditions == null ? new JsonArray() : conditions) {
			JsonObject condition = element.getAsJsonObject();
			MapCodec<? extends ICondition> codec = NeoForgeRegistries.CONDITION_SERIALIZERS.get(ResourceLocation.parse(condition.get("type").getAsString()));
			if (codec == null || !codec.decode(condition).test(ICondition.IContext.EMPTY)) {
				return false;
			}
		}
		return true;
	}

	private static List<Class<?>> modClasses(String modId) throws IOException, ClassNotFoundException {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
				String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
				Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader());
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (type.isAnnotationPresent(Mod.class) || subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
					classes.add(type);
				}
			}
		}
		return classes;
	}

	private static Map<String, String> translations() throws IOException {
		Map<String, String> translations = new HashMap<>();
		try (Stream<Path> namespaces = Files.list(root.resolve("assets"))) {
			for (Path lang : namespaces.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
				translations.putAll(new Gson().<Map<String, String>>fromJson(Files.readString(lang), new TypeToken<Map<String, String>>() { }.getType()));
			}
		}
		return translations;
	}

	public static void main(String[] args) {
		load();
		String modId = container.getModId();
		System.out.println(modId + " " + container.getVersion());
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(ResourceLocation::getPath).toList();
			if (!ids.isEmpty()) {
				System.out.println(registry.key().location() + " (" + ids.size() + "): " + String.join(", ", ids));
			}
		}
		for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
			System.out.println("Tab \"" + tab.getDisplayName().getString() + "\": "
					+ String.join(", ", tab.getDisplayItems().stream().map(ItemStack::getHoverName).map(name -> name.getString()).toList()));
		}
		for (Block block : BuiltInRegistries.BLOCK) {
			BlockStressValues.GeneratedRpm rpm = BlockStressValues.RPM.get(block);
			if (BlockStressValues.IMPACTS.get(block) != null || BlockStressValues.CAPACITIES.get(block) != null) {
				System.out.println("Stress " + BuiltInRegistries.BLOCK.getKey(block) + ": impact " + BlockStressValues.getImpact(block)
						+ ", capacity " + BlockStressValues.getCapacity(block) + (rpm == null ? "" : " at " + rpm.value() + " RPM"));
			}
		}
		System.out.println("Recipes: " + String.join(", ", recipes().stream().map(ResourceLocation::toString).toList()));
		ModConfigSpec spec = (ModConfigSpec) container.getConfigs().get(ModConfig.Type.COMMON);
		for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) {
			System.out.println("Config " + String.join(".", value.getPath()) + " = " + value.get());
		}
	}

	private Host() { }
}
