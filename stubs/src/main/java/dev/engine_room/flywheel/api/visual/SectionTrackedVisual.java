// Stand-in for Flywheel's SectionTrackedVisual: a visual told of light changes in the sections it names.
package dev.engine_room.flywheel.api.visual;

import it.unimi.dsi.fastutil.longs.LongSet;

public interface SectionTrackedVisual {
	void setSectionCollector(SectionCollector collector);

	interface SectionCollector {
		void sections(LongSet sections);
	}
}
