// Renamed name of androidx.preference's Preference.SummaryProvider: the real interface.
package prefs

import androidx.preference.Preference

typealias SummaryFormatter = Preference.SummaryProvider<Preference>
