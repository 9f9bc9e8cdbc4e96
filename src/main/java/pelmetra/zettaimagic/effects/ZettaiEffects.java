/*
 * Registers the mod's nine Potion effects under the "zettaimagic" namespace, and Forge's
 * ObjectHolder fills the matching static fields with the registered instances. Two LivingHurtEvent
 * handlers then scale incoming damage. One cuts fire-type damage to 75% while flame_shield is
 * active, and the other raises damage of a wizardry MagicDamage type by 25% when the matching
 * cut_res_* effect is active. Both handlers see the same event, so their multipliers can compound:
 * 8 fire damage with both flame_shield and cut_res_flame becomes 8 × 0.75 × 1.25 = 7.5. The two is
 * helpers compare a PotionEffect's potion by identity.
 */
package pelmetra.zettaimagic.effects;

import electroblob.wizardry.util.IElementalDamage;
import electroblob.wizardry.util.MagicDamage;

import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;

import pelmetra.zettaimagic.effects.list.FlameShieldEffect;
import pelmetra.zettaimagic.effects.list.res_cut.EarthResistanceCut;
import pelmetra.zettaimagic.effects.list.res_cut.FlameResistanceCut;
import pelmetra.zettaimagic.effects.list.res_cut.HealingResistanceCut;
import pelmetra.zettaimagic.effects.list.res_cut.IceResistanceCut;
import pelmetra.zettaimagic.effects.list.res_cut.LightningResistanceCut;
import pelmetra.zettaimagic.effects.list.res_cut.MagicResistanceCut;
import pelmetra.zettaimagic.effects.list.res_cut.NecromancyResistanceCut;
import pelmetra.zettaimagic.effects.list.res_cut.SorceryResistanceCut;

@GameRegistry.ObjectHolder("zettaimagic")
@Mod.EventBusSubscriber
public class ZettaiEffects {

    /**
     * Returns null so the final fields compile. They stay null until ObjectHolder injection
     * replaces them with the instance whose registry name equals the field name, and reading them
     * earlier gives null.
     */
    @Nonnull
    private static <T> T placeholder(){
        return null;
    }

    /**
     * Each field name must equal a name passed to registerPotion in register, or injection has
     * nothing to put in it.
     */
    public static final Potion flame_shield = placeholder();
    public static final Potion cut_res_magic = placeholder();
    public static final Potion cut_res_flame = placeholder();
    public static final Potion cut_res_ice = placeholder();
    public static final Potion cut_res_earth = placeholder();
    public static final Potion cut_res_lightning = placeholder();
    public static final Potion cut_res_necromancy = placeholder();
    public static final Potion cut_res_healing = placeholder();
    public static final Potion cut_res_sorcery = placeholder();
    
    @SubscribeEvent
    public static void register(RegistryEvent.Register<Potion> event){
        IForgeRegistry<Potion> registry = event.getRegistry();
        
        // These names are the ObjectHolder keys for the fields above, so renaming one here means
        // renaming its field too.
        registerPotion(registry, "flame_shield", new FlameShieldEffect());
        registerPotion(registry, "cut_res_magic", new MagicResistanceCut());
        registerPotion(registry, "cut_res_flame", new FlameResistanceCut());
        registerPotion(registry, "cut_res_ice", new IceResistanceCut());
        registerPotion(registry, "cut_res_earth", new EarthResistanceCut());
        registerPotion(registry, "cut_res_lightning", new LightningResistanceCut());
        registerPotion(registry, "cut_res_necromancy", new NecromancyResistanceCut());
        registerPotion(registry, "cut_res_healing", new HealingResistanceCut());
        registerPotion(registry, "cut_res_sorcery", new SorceryResistanceCut());
    }
    
    /**
     * Sets the registry name to zettaimagic:name and derives the key passed to func_76390_b from
     * it, so "flame_shield" gives "potion.zettaimagic:flame_shield".
     */
    public static void registerPotion(IForgeRegistry<Potion> registry, String name, Potion potion){
        potion.setRegistryName("zettaimagic", name);
        // requireNonNull only guards the name just set, so it fails only if setRegistryName left
        // it unset.
        potion.func_76390_b("potion." + Objects.requireNonNull(potion.getRegistryName()).toString());
        registry.register(potion);
    }
    
    @SubscribeEvent
    public static void attacked(LivingHurtEvent event){
        EntityLivingBase living = event.getEntityLiving();
    
        // A source qualifies when func_76347_k is true or its func_76355_l equals "FIRE". Damage
        // is then scaled by 0.75, so 8 becomes 6.
        if(living.func_70644_a(flame_shield) && (event.getSource().func_76347_k() || event.getSource().func_76355_l().equals(MagicDamage.DamageType.FIRE.name()))){
            event.setAmount(event.getAmount() * 0.75F);
        }
    
    }
    
    @SubscribeEvent
    public static void resistanceCutted(LivingHurtEvent event){
        EntityLivingBase living = event.getEntityLiving();
    
        // The vanilla magic source (matched by identity) and every elemental spell source count.
        if(event.getSource() == DamageSource.field_76376_m || event.getSource() instanceof IElementalDamage){
            // Elemental sources report their own type, and the vanilla field_76376_m source is
            // treated as MAGIC.
            MagicDamage.DamageType type = event.getSource() instanceof IElementalDamage ? ((IElementalDamage)event.getSource()).getType() : MagicDamage.DamageType.MAGIC;
    
            // Entities that MagicDamage counts as immune to the type skip the increase entirely.
            if(!MagicDamage.isEntityImmune(type, living)){
                switch(type){
                    // Each case multiplies by 1.25 only while its effect is active, so 8 becomes
                    // 10.
                    case MAGIC:
                        if(living.func_70644_a(cut_res_magic)) event.setAmount(event.getAmount() * 1.25F);
                        break;
                    case FIRE:
                        if(living.func_70644_a(cut_res_flame)) event.setAmount(event.getAmount() * 1.25F);
                        break;
                    case FROST:
                        if(living.func_70644_a(cut_res_ice)) event.setAmount(event.getAmount() * 1.25F);
                        break;
                    case SHOCK:
                        if(living.func_70644_a(cut_res_lightning)) event.setAmount(event.getAmount() * 1.25F);
                        break;
                    case WITHER:
                        if(living.func_70644_a(cut_res_necromancy)) event.setAmount(event.getAmount() * 1.25F);
                        break;
                    // Types do not map to effects by name: POISON uses cut_res_earth, FORCE uses
                    // cut_res_sorcery and RADIANT uses cut_res_healing. A new type needs its own
                    // case here.
                    case POISON:
                        if(living.func_70644_a(cut_res_earth)) event.setAmount(event.getAmount() * 1.25F);
                        break;
                    case FORCE:
                        if(living.func_70644_a(cut_res_sorcery)) event.setAmount(event.getAmount() * 1.25F);
                        break;
                    case RADIANT:
                        if(living.func_70644_a(cut_res_healing)) event.setAmount(event.getAmount() * 1.25F);
                        break;
                    // Other damage types, and any type whose effect is inactive, leave the amount
                    // unchanged.
                    default:
                        break;
                }
            }
        }
    }
    
    /**
     * A call with exactly one Potion picks this overload over the varargs one.
     */
    public static boolean is(PotionEffect potion, Potion effect) {
        return potion.func_188419_a() == effect;
    }
    
    /**
     * True if any given Potion is the effect's potion. The loop keeps going after a match, and an
     * empty argument list gives false.
     */
    public static boolean is(PotionEffect potion, Potion... effects) {
        boolean matches = false;
        
        for(Potion effect : effects) if(potion.func_188419_a() == effect) matches = true;
        
        return matches;
    }
}
