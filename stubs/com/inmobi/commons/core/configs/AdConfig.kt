// Stand-in for the InMobi SDK (not served): its ad configuration.
package com.inmobi.commons.core.configs

class AdConfig
