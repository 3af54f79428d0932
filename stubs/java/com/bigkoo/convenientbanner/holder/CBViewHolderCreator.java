// Stand-in for the ConvenientBanner library, written for this project from its callers.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a new {@link Holder} for each banner page.
 */
public interface CBViewHolderCreator<H> {
    /** Returns a {@link Holder}. */
    Object createHolder();
}
