/*
 * Registers the /showyourpride command, which sends the caller an open-selection payload, and its
 * reset subcommand, which clears the caller's choice through PrideNameTeams.
 */
package com.melvifen.showyourpride.server;

import com.melvifen.showyourpride.network.OpenPrideSelectionPayload;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public final class PrideCommands {
    private PrideCommands() {
    }

    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // getPlayerOrException makes both branches fail for sources that are not players, such as
        // the console.
        dispatcher.register(Commands.literal("showyourpride")
                .executes(context -> openMenu(context.getSource().getPlayerOrException()))
                .then(Commands.literal("reset")
                        .executes(context -> reset(context.getSource().getPlayerOrException()))));
    }

    private static int openMenu(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new OpenPrideSelectionPayload());
        // Returning 1 reports one success to Brigadier.
        return 1;
    }

    private static int reset(ServerPlayer player) {
        PrideNameTeams.reset(player);
        return 1;
    }
}
