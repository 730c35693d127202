/*
 * Lets the Hilt base inject a ProgramJoinFragment through its generated component.
 */
package app.guest.status;

public interface ProgramJoinFragmentInjector {
   void inject(ProgramJoinFragment fragment);
}
