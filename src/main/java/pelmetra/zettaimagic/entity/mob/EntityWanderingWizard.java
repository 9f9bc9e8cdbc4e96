/*
 * Wizard mob that removes itself once its tick count reaches a fixed lifetime, and passes itself
 * to Mage.Teleport after the parent's handling of a DamageSource.
 */
package pelmetra.zettaimagic.entity.mob;

import electroblob.wizardry.entity.living.EntityWizard;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import pelmetra.zettaimagic.util.magic_lib.Mage;

public class EntityWanderingWizard extends EntityWizard {

    /** Age in ticks after which the wizard is removed. */
    private int lifetime = -1;

    public EntityWanderingWizard(World world){
        super(world);
        // 6000 ticks is five minutes at 20 ticks per second.
        this.lifetime = 6000;
    }

    public EntityWanderingWizard(World world, int lifetime){
        super(world);
        this.lifetime = lifetime;
    }

    @Override
    public void func_70030_z(){
        super.func_70030_z();
        // Because the test is >=, a lifetime of 0 or less removes the wizard on its first update.
        if (this.field_70173_aa >= this.lifetime) this.func_70106_y();
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);
        Mage.Teleport(this.field_70170_p, this);
    }
}
