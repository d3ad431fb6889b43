/*
 * Mutable holder for one AdConfig reference, null until assigned.
 */
package model;

import ads.core.AdConfig;

public final class AdConfig2 {
    public AdConfig adConfig;
}
