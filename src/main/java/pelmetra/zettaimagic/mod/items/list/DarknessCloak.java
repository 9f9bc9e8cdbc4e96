/*
 * Artefact that ignores infusion: it always glows and returns 0 from chanceToActive. Its curio
 * tick is throttled by Solver.doEvery(entity, 3.0) and skipped where func_201670_d is true. It
 * applies Effects.field_76441_p for Solver.asTicks(5.0) when func_70013_c is under 0.5 and either
 * func_226660_f_ at the entity's position is false or func_226690_K_ is true.
 */
package pelmetra.zettaimagic.mod.items.list;

import javax.annotation.Nonnull;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.Alchemy;
import pelmetra.zettaimagic.api.utils.Solver;
import pelmetra.zettaimagic.mod.items.MagicArtefact;

public class DarknessCloak extends MagicArtefact {

    public DarknessCloak() { super(new Item.Properties(), "dark_cloak"); }

    @Override
    public boolean func_77636_d(@Nonnull ItemStack stack) { return true; }

    @Override
    public void curioTick(String identifier, int index, LivingEntity entity, ItemStack stack) {

        if (Solver.doEvery(entity, 3.0)) {
            World world = entity.func_130014_f_();

            if (!world.func_201670_d())

                if (entity.func_70013_c() < 0.5f && (
                        !world.func_226660_f_(entity.func_233580_cy_()) ||
                        world.func_226690_K_()
                )) Alchemy.apply(entity, Effects.field_76441_p, Solver.asTicks(5.0));

        }

    }

    @Override
    public int chanceToActive() {
        return 0;
    }

}
