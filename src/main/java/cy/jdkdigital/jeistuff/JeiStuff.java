/*
 * Mod entry point: the constructor registers Config.SPEC as the container's common config before
 * any config loads.
 */
package cy.jdkdigital.jeistuff;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.*;

@Mod("jeistuff")
public class JeiStuff
{
    public static final Logger LOGGER = LoggerFactory.getLogger("jeistuff");

    public JeiStuff(ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
