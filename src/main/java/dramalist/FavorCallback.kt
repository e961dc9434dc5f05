package dramalist

/**
 * One page of the favourites for the record list: the same hand-over as the watch history.
 */
typealias FavorCallback = DramaHistoryCallback
