/*
 * Wires the mod into NeoForge: network registration goes on the mod bus, and the command and login
 * handlers go on the game bus.
 */
package com.melvifen.showyourpride;

import com.melvifen.showyourpride.client.ChatHeadsCompat;
import com.melvifen.showyourpride.network.SYPNetwork;
import com.melvifen.showyourpride.server.PrideCommands;
import com.melvifen.showyourpride.server.PrideEvents;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(ShowYourPride.MODID)
public class ShowYourPrideNeoForge {
    public ShowYourPrideNeoForge(IEventBus modBus, Dist dist) {
        modBus.addListener(SYPNetwork::register);
        NeoForge.EVENT_BUS.addListener(PrideCommands::register);
        NeoForge.EVENT_BUS.addListener(PrideEvents::onPlayerLogin);
        // Only a client build rewrites the chat heads config, and it does so once, while the mod
        // is being constructed.
        if (dist.isClient()) {
            ChatHeadsCompat.fixRenderPosition();
        }
    }
}
