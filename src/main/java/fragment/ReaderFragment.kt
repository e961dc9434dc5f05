/*
 * A Fragment subclass that adds nothing to the AndroidX Fragment it extends.
 */
package fragment

import androidx.fragment.app.Fragment

class ReaderFragment : Fragment()
