/*
 * MagicArtefact using the key ring and returning 100 from chanceToActive, so its Solver.chance
 * roll uses 100.
 */
package pelmetra.zettaimagic.mod.items.list;

import net.minecraft.item.Item;

import pelmetra.zettaimagic.mod.items.MagicArtefact;

public class Ring extends MagicArtefact {

    public Ring()
    {
        super(new Item.Properties(), "ring");
    }

    @Override
    public int chanceToActive() {
        return 100;
    }

}
