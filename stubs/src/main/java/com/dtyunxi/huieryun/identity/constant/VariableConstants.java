package com.dtyunxi.huieryun.identity.constant;

/**
 * Stand-in for the platform's identity variables, watched through the registry listener.
 */
public class VariableConstants {
}
