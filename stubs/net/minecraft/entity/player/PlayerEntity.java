// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    /** Experience level, and the progress (0 to 1) into the next one. */
    public int field_71068_ca;
    public float field_71106_cc;
    private final String name;
    private final CooldownTracker cooldowns = new CooldownTracker();
    private final FoodStats food = new FoodStats();
    private final List<ITextComponent> told = new ArrayList<>();
    private boolean creative;
    private int permissionLevel;
    private boolean sleeping;
    private int sleepTimer;

    protected PlayerEntity(World world, String name) {
        super(world, 0.6F, 1.8F);
        this.name = name;
        addAttribute(ForgeMod.REACH_DISTANCE.get());
    }

    @Override
    public float func_70047_e() { return 1.62F; }

    @Override
    public ITextComponent func_200200_C_() { return new StringTextComponent(name); }

    public boolean func_184812_l_() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    public boolean func_211513_k(int level) { return permissionLevel >= level; }

    public void setPermissionLevel(int level) { this.permissionLevel = level; }

    public CooldownTracker func_184811_cZ() { return cooldowns; }

    public FoodStats func_71024_bL() { return food; }

    /** Everything the player was told, in order. */
    public List<ITextComponent> getMessages() { return told; }

    public void func_146105_b(ITextComponent message, boolean actionBar) { told.add(message); }

    // Experience: each level takes 7 + 2 * level points below 15, 37 + 5 * (level - 15) below 30, then 112 + 9 * (level - 30).

    public int func_71050_bK() { return barCap(field_71068_ca); }

    private static int barCap(int level) {
        return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
    }

    /** Points held: those of the levels reached and of the progress into the next. */
    public int getExperiencePoints() {
        int points = Math.round(field_71106_cc * func_71050_bK());
        for (int i = 0; i < field_71068_ca; i++) points += barCap(i);
        return points;
    }

    /** Adds (or with a negative amount takes) points, moving level and progress; never below 0. */
    public void func_195068_e(int points) {
        int left = Math.max(0, getExperiencePoints() + points);
        field_71068_ca = 0;
        while (left >= barCap(field_71068_ca)) left -= barCap(field_71068_ca++);
        field_71106_cc = left / (float) barCap(field_71068_ca);
    }

    public void addExperienceLevel(int levels) { field_71068_ca = Math.max(0, field_71068_ca + levels); }

    // Inventory

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND: return field_71071_by.getCurrentItem();
            case OFFHAND: return field_71071_by.offHandInventory.get(0);
            default: return field_71071_by.armorInventory.get(slot.ordinal() - EquipmentSlotType.FEET.ordinal());
        }
    }

    @Override
    public void setItemStackToSlot(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND: field_71071_by.field_70462_a.set(field_71071_by.currentItem, stack); break;
            case OFFHAND: field_71071_by.offHandInventory.set(0, stack); break;
            default: field_71071_by.armorInventory.set(slot.ordinal() - EquipmentSlotType.FEET.ordinal(), stack);
        }
    }

    public boolean func_191521_c(ItemStack stack) { return field_71071_by.addItemStackToInventory(stack); }

    /** Throws the stack into the world in front of the player. */
    @Nullable
    public ItemEntity func_146097_a(ItemStack stack, boolean dropAround, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_() + func_70047_e() - 0.3D, func_226281_cx_());
        item.func_92058_a(stack);
        field_70170_p.func_217376_c(item);
        return item;
    }

    public void func_226567_ej_() { setElytraFlying(true); }

    /** A melee hit with the current item: 1 point. */
    public void attackTargetEntityWithCurrentItem(Entity target) {
        if (target.func_70075_an()) target.func_70097_a(DamageSource.func_76365_a(this), 1.0F);
    }

    /** Creative players take no damage. */
    @Override
    protected boolean canBeHurtBy(DamageSource source) { return !creative; }

    // Sleep

    public void startSleeping(BlockPos bed) {
        sleeping = true;
        sleepTimer = 0;
    }

    public boolean isSleeping() { return sleeping; }

    /** Slept long enough for the night to pass. */
    public boolean isPlayerFullyAsleep() { return sleeping && sleepTimer >= 100; }

    /**
     * Leaving the bed: at once (true, true) when the bed cannot be slept in, early (false, true)
     * when the player gets up, and (false, false) when the night has passed.
     */
    public void stopSleepInBed(boolean wakeImmediately, boolean updateWorld) {
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(this, wakeImmediately, updateWorld));
        sleeping = false;
        sleepTimer = 0;
    }

    /** PlayerTickEvent at the start and the end; cooldowns and sleep count on. */
    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        cooldowns.tick();
        if (sleeping) sleepTimer = Math.min(100, sleepTimer + 1);
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** The client's copy takes the server player's state. */
    public void copyPlayerFrom(PlayerEntity other) {
        copyLivingFrom(other);
        field_71071_by.copyFrom(other.field_71071_by);
        field_71068_ca = other.field_71068_ca;
        field_71106_cc = other.field_71106_cc;
        creative = other.creative;
        permissionLevel = other.permissionLevel;
        sleeping = other.sleeping;
        food.setFoodLevel(other.food.func_75116_a());
    }
}
