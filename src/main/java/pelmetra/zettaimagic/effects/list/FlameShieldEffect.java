/*
 * Red Potion whose func_76397_a override always returns true, so its func_76394_a runs on every
 * check. Each run extinguishes the entity and removes this effect once func_70090_H is true.
 */
package pelmetra.zettaimagic.effects.list;

import java.awt.Color;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;

public class FlameShieldEffect extends Potion {

    public FlameShieldEffect() {
        super(false, Color.RED.getRGB());
    }
    
    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }
    
    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        entity.func_70066_B();  //Extinguish the entity
    
        if(entity.func_70090_H())
            entity.func_184589_d(this); //Remove
    }
}
