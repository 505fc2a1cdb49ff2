package io.github.midaria.madrid2flip;

import com.valvidex.madridsubscreen.SubscreenTileService;

/**
 * 应用包装类：仅继承 com.valvidex.madridsubscreen.SubscreenTileService。
 */
public class TileServiceLauncher extends SubscreenTileService {
}
