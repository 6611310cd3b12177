/*
 * Trove procedure that appends each float-key entry of a map to a StringBuilder as "key=value",
 * separated by ", ".
 */
package unnamed;

import gnu.trove.TFloatObjectHashMap;
import gnu.trove.TFloatObjectProcedure;

public class ToStringProcedure implements TFloatObjectProcedure {
    public final StringBuilder printer;
    public final TFloatObjectHashMap map;

    public ToStringProcedure(TFloatObjectHashMap map, StringBuilder printer) {

        super();
        this.map = map;
        this.printer = printer;
    }

    @Override
    public boolean execute(float key, Object value) {

        // The separator goes in only when the builder already has text, so entries 1.0→"a" and
        // 2.5→"b" produce "1.0=a, 2.5=b"; a builder that already has text gets a separator before
        // the first entry too.
        if (printer.length() != 0) {
            printer.append(',').append(' ');
        }

        printer.append(key);
        printer.append('=');
        // A value that is the map itself prints as "(this Map)" instead of being appended
        // directly.
        printer.append((value == map) ? "(this Map)" : value);

        // Returning true tells Trove to keep going, so every entry is appended.
        return true;
    }


}
