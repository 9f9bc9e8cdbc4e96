// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.block;

public class Block {
    private final String name;
    private final boolean opensScreen;
    private final BlockState defaultState = new BlockState(this);

    /** opensScreen: using the block without sneaking opens its screen, and the held item is not used. */
    public Block(String name, boolean opensScreen) {
        this.name = name;
        this.opensScreen = opensScreen;
    }

    public BlockState getDefaultState() { return defaultState; }

    public boolean opensScreen() { return opensScreen; }

    public boolean func_235332_a_(Block block) { return this == block; }

    @Override
    public String toString() { return name; }
}
