// Stand-ins for media3's TrackSelectionParameters and its Builder (media3 not served): the disabled track types,
// ignored text flags, preferred languages and role flags.
package app.tracks

class TrackParameters(builder: TrackParametersBuilder) {
    val disabledTrackTypes: Set<Int> = HashSet(builder.disabledTrackTypes)
    val ignoredTextFlags = builder.ignoredTextFlags
    val preferredLanguages: List<String> = builder.languages.toList()
    val preferredRoleFlags = builder.preferredRoleFlags
}

class TrackParametersBuilder(parameters: Any?) {
    val disabledTrackTypes = HashSet<Int>()
    var ignoredTextFlags = 0
    var languages: Array<String> = emptyArray()
        private set
    var preferredRoleFlags = 0

    init {
        if (parameters is TrackParameters) {
            disabledTrackTypes.addAll(parameters.disabledTrackTypes)
            ignoredTextFlags = parameters.ignoredTextFlags
            languages = parameters.preferredLanguages.toTypedArray()
            preferredRoleFlags = parameters.preferredRoleFlags
        }
    }

    /** Drops the overrides of the track type. */
    fun clearTrackType(type: Int) {}

    fun enableTrackType(type: Int) {
        disabledTrackTypes.remove(type)
    }

    fun setLanguages(languages: Array<String>) {
        // Stored as given; media3's preferred-language setters normalize each language code.
        this.languages = languages
    }
}
