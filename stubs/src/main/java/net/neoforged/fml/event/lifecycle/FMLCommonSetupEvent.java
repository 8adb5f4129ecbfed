// Stand-in for FML's FMLCommonSetupEvent: keeps enqueued work for the loader to run on its main thread.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable runnable) {
		work.add(runnable);
		// Completes at once, unlike FML.
		return CompletableFuture.completedFuture(null);
	}

	public void runEnqueuedWork() {
		work.forEach(Runnable::run);
		work.clear();
	}
}
