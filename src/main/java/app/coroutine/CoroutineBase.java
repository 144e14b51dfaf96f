/*
 * Abstract base joining CoroutineSupport with CoroutineCapability; it declares no members.
 */
package app.coroutine;

import async.CoroutineCapability;
import async.CoroutineSupport;

public abstract class CoroutineBase extends CoroutineSupport implements CoroutineCapability {
}
