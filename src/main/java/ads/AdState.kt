package ads

/** Load state of one AdsStorage slot. */
enum class AdState { LOADING, LOADED, FAILED }
