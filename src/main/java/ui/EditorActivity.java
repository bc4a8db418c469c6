package ui;

import host.HostActivity;

/**
 * The activity an Editor is built in (JKEditorActivity): the layers' host screen, which also
 * takes the layers' callbacks.
 */
public abstract class EditorActivity extends HostActivity {
}
