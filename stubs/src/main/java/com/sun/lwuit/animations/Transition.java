// Stands in for LWUIT's com.sun.lwuit.animations.Transition: how a form comes in. The stand-in switches forms at once.
package com.sun.lwuit.animations;

public abstract class Transition {
}
