// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.PotionEvent;

/** An entity with health, effects, attributes and equipment. */
public abstract class LivingEntity extends Entity {
    private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
    private final Map<Attribute, ModifiableAttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float maxHealth = 20.0F;
    private float health = 20.0F;
    private boolean elytraFlying;
    /** Ticks left of the invulnerability a hit leaves, and that hit's amount. */
    public int field_70172_ad;
    private float lastDamage;

    protected LivingEntity(World world, float width, float height) { super(world, width, height); }

    protected void addAttribute(Attribute attribute) { attributes.put(attribute, new ModifiableAttributeInstance(attribute)); }

    @Nullable
    public ModifiableAttributeInstance func_110148_a(Attribute attribute) { return attributes.get(attribute); }

    public float func_110143_aJ() { return health; }

    public float func_110138_aP() { return maxHealth; }

    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(maxHealth, health)); }

    public void func_70691_i(float amount) { if (health > 0) setHealth(health + amount); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }

    // Effects

    public boolean func_70644_a(Effect effect) { return effects.containsKey(effect); }

    @Nullable
    public EffectInstance getActivePotionEffect(Effect effect) { return effects.get(effect); }

    public Collection<EffectInstance> getActivePotionEffects() { return effects.values(); }

    /** Posts PotionAddedEvent, then puts the effect on or combines it with the one there. */
    public boolean func_195064_c(EffectInstance effect) {
        EffectInstance old = effects.get(effect.func_188419_a());
        MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionAddedEvent(this, old, effect));
        if (old == null) {
            effects.put(effect.func_188419_a(), new EffectInstance(effect));
            return true;
        }
        return old.combine(effect);
    }

    /** Takes the effect off, posting PotionRemoveEvent. */
    public void removePotionEffect(Effect effect) {
        EffectInstance removed = effects.remove(effect);
        if (removed != null) MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionRemoveEvent(this, removed));
    }

    /** Takes off every effect that names the used item among its curative items. */
    public void curePotionEffects(ItemStack curative) {
        for (EffectInstance effect : new ArrayList<>(effects.values()))
            if (effect.getCurativeItems().stream().anyMatch(c -> ItemStack.canMerge(c, curative))) removePotionEffect(effect.func_188419_a());
    }

    private void updatePotionEffects() {
        for (EffectInstance effect : new ArrayList<>(effects.values())) {
            if (!effect.tick(this) && effects.get(effect.func_188419_a()) == effect) {
                effects.remove(effect.func_188419_a());
                if (!field_70170_p.func_201670_d()) MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionExpiryEvent(this, effect));
            }
        }
    }

    // Equipment

    public ItemStack func_184582_a(EquipmentSlotType slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemStackToSlot(EquipmentSlotType slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack func_184586_b(Hand hand) { return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND); }

    public void func_184611_a(Hand hand, ItemStack stack) { setItemStackToSlot(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack); }

    public ItemStack func_184614_ca() { return func_184586_b(Hand.MAIN_HAND); }

    public ItemStack func_184592_cb() { return func_184586_b(Hand.OFF_HAND); }

    public boolean func_184613_cA() { return elytraFlying; }

    protected void setElytraFlying(boolean elytraFlying) { this.elytraFlying = elytraFlying; }

    // Damage

    /**
     * Posts LivingAttackEvent on either side; on the server, fire resistance stops fire damage.
     * A hit makes the entity invulnerable for 20 ticks; in the first 10 a new hit takes only what
     * it adds above the last one. LivingDamageEvent may change the amount before it is taken from
     * the health.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (field_70170_p.func_201670_d() || !isAlive() || !canBeHurtBy(source)) return false;
        if (source.func_76347_k() && func_70644_a(Effects.field_76426_n)) return false;
        float taken = amount;
        if (field_70172_ad > 10) {
            if (amount <= lastDamage) return false;
            taken = amount - lastDamage;
        } else field_70172_ad = 20;
        lastDamage = amount;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, taken);
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        setHealth(health - damage.getAmount());
        return true;
    }

    protected boolean canBeHurtBy(DamageSource source) { return true; }

    /** A client's copy takes the entity's place, health and effects. */
    protected void copyLivingFrom(LivingEntity other) {
        copyEntityFrom(other);
        health = other.health;
        effects.clear();
        other.effects.values().forEach(e -> effects.put(e.func_188419_a(), new EffectInstance(e)));
        elytraFlying = other.elytraFlying;
    }

    @Override
    public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.tick();
    }

    @Override
    protected void baseTick() {
        if (field_70172_ad > 0) field_70172_ad--;
        super.baseTick();
        updatePotionEffects();
    }

    /** Falls of more than 3 blocks hurt, a point a block; landing ends gliding. */
    @Override
    protected void onLanding() {
        elytraFlying = false;
        if (field_70143_R > 3.0F) func_70097_a(DamageSource.FALL, (float) Math.ceil(field_70143_R - 3.0F));
    }

    @Override
    protected void move() {
        if (elytraFlying) field_70143_R = Math.min(field_70143_R, 1.0F);
        super.move();
    }
}
