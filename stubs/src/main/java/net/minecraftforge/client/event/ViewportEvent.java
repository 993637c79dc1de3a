// Stand-in for Forge's camera and fog events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class ViewportEvent extends Event {
    private final double partialTick;

    protected ViewportEvent(double partialTick) { this.partialTick = partialTick; }

    public double getPartialTick() { return partialTick; }

    public static class ComputeFogColor extends ViewportEvent {
        private float red, green, blue;

        public ComputeFogColor(double partialTick, float red, float green, float blue) { super(partialTick); this.red = red; this.green = green; this.blue = blue; }

        public float getRed() { return red; }
        public float getGreen() { return green; }
        public float getBlue() { return blue; }
        public void setRed(float value) { red = value; }
        public void setGreen(float value) { green = value; }
        public void setBlue(float value) { blue = value; }
    }

    public static class ComputeCameraAngles extends ViewportEvent {
        private float yaw, pitch, roll;

        public ComputeCameraAngles(double partialTick, float yaw, float pitch, float roll) { super(partialTick); this.yaw = yaw; this.pitch = pitch; this.roll = roll; }

        public float getYaw() { return yaw; }
        public float getPitch() { return pitch; }
        public float getRoll() { return roll; }
        public void setYaw(float value) { yaw = value; }
        public void setPitch(float value) { pitch = value; }
        public void setRoll(float value) { roll = value; }
    }
}
