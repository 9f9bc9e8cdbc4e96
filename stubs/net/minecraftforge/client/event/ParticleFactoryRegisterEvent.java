// Stand-in for Forge 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod buses at client set-up, when particle factories are registered. */
public class ParticleFactoryRegisterEvent extends Event {
}
