package adaction

/** A request made to a native or rewarded ad controller: load one ([adstate.LoadRequest]) or show a given one ([adstate.ShowRequest]). */
interface AdAction
