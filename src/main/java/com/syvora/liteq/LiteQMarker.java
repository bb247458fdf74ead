package com.syvora.liteq;

/**
 * An empty final type with no fields or methods.
 */
public final class LiteQMarker
{
}
