// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.util;

/** Hunger: every 4 points of exhaustion eat a point of saturation, or of food once that is gone. */
public class FoodStats {
    private int foodLevel = 20;
    private float saturation = 5.0F;
    private float exhaustion;

    public void func_75113_a(float amount) {
        exhaustion += amount;
        while (exhaustion >= 4.0F) {
            exhaustion -= 4.0F;
            if (saturation > 0) saturation = Math.max(0, saturation - 1.0F);
            else foodLevel = Math.max(0, foodLevel - 1);
        }
    }

    public int func_75116_a() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
}
