package com.syvora.liteq;

/**
 * Declares no members; it exists only as a type.
 */
public final class LiteQStub
{
}
