// Stand-in for Dagger's dagger.internal.MemoizedSentinel, which Dagger dropped after 2.38.1 (the
// served Hilt 2.42 needs a newer Dagger): the marker that a scoped binding is not built yet.
package dagger.internal

class MemoizedSentinel
