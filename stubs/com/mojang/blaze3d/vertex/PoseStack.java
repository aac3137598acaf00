// Stand-in for Minecraft: draws nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public void pushPose() {}
    public void translate(float x, float y, float z) {}
    public void popPose() {}
}
