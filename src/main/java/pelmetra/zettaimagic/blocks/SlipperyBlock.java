/*
 * Defines a block registered as "slippery_b" with Material.field_151588_w, passing 0.0 and 10.0 to
 * BlockBaseLess.
 */
package pelmetra.zettaimagic.blocks;

import net.minecraft.block.material.Material;

import pelmetra.zettaimagic.blocks.bases.BlockBaseLess;

public class SlipperyBlock extends BlockBaseLess {
    public SlipperyBlock() {
        super("slippery_b", Material.field_151588_w,0.0F,10.0F);
    }


}
