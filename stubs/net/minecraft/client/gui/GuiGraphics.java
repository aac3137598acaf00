// Stand-in for Minecraft: records text drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    /**
     * A new stack on each call; Minecraft returns its one shared pose stack.
     */
    public PoseStack pose() { return new PoseStack(); }
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { drawn.add(x + "," + y + " " + text); return x + font.width(text); }
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }
}
