// Stand-in for Blaze3D's PoseStack: a stack of poses; no matrices are kept since nothing is drawn.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();
	public PoseStack() { poses.push(new Pose()); }
	public void pushPose() { poses.push(new Pose()); }
	public void popPose() { poses.pop(); }
	public Pose last() { return poses.peek(); }

	public static final class Pose {
	}
}
