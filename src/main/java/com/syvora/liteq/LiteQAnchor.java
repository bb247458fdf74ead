package com.syvora.liteq;

/**
 * Holds nothing; it is a final class with no members.
 */
public final class LiteQAnchor
{
}
