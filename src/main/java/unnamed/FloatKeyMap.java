/*
 * Adapts a Trove TFloatObjectHashMap to the java.util.Map interface with boxed Float keys. Keys
 * are unboxed by toPrimitiveKey before each call to the wrapped map, and boxKey turns them back
 * into Float. Values go through toStoredValue and fromStoredValue, which return them unchanged.
 * All state lives in the wrapped map, so changes made through either object show up in the other.
 */
package unnamed;

import gnu.trove.TFloatObjectHashMap;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FloatKeyMap<V> extends AbstractMap<Float, V>
{

    public FloatKeyMap(TFloatObjectHashMap<V> map)
    {
        // The map is wrapped, not copied.
        this.map = map;
    }

    /**
     * Associates the specified value with the specified key in this map. If the
     * map previously contained a mapping for the key, the old value is
     * replaced.
     *
     * @param key
     *            key with which the specified value is to be associated.
     * @param value
     *            value to be associated with the specified key.
     * @return the previous value associated with <tt>key</tt>, or
     *         <tt>null</tt> if there was no mapping for <tt>key</tt>.
     */
    @Override
    public V put( Float key, V value )
    {
        float k;
        k = toPrimitiveKey( key );
        // Returns what the wrapped map's put returns for the displaced value.
        return fromStoredValue( map.put( k, toStoredValue( value ) ) );
    }

    @Override
    @SuppressWarnings( "unchecked" )
    public void clear()
    {
        this.map.clear();
    }

    @Override
    public boolean containsKey( Object key )
    {
        // The key goes through toPrimitiveKey, so a null or non-Float key throws there instead of
        // returning false.
        return map.containsKey( toPrimitiveKey( key ) );
    }

    @Override
    public boolean containsValue( Object val )
    {
        return map.containsValue( toStoredValue( ( V ) val ) );
    }

    @Override
    public Set<Map.Entry<Float, V>> entrySet()
    {
        // Each call returns a new entry-set object backed by this map.
        return new FloatKeyEntrySet( this );
    }

    @Override
    @SuppressWarnings( "unchecked" )
    public boolean equals( Object other )
    {
        // Quick path: true when the wrapped Trove map itself counts as equal to the other object.
        if ( map.equals( other ) )
        {
            return true;
        }
        if ( ! ( other instanceof Map ) )
        {
            return false;
        }
        Map that = ( Map ) other;
        if ( that.size() != map.size() )
        {
            return false;
        }
        Iterator i = that.entrySet().iterator();
        // Counts down the other map's size instead of calling hasNext; the size was checked to
        // match just above.
        for ( int c = that.size(); c-- > 0; )
        {
            Map.Entry entry = ( Map.Entry ) i.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            // Every key must be a Float: a map holding 1.5 as a Double key compares unequal to one
            // holding 1.5f, even with equal values.
            if ( key instanceof Float )
            {
                float k = toPrimitiveKey( key );
                Object v = toStoredValue( ( V ) val );
                // Objects.equals lets a null value match a null stored value; a missing key fails
                // at once.
                if ( ! map.containsKey( k ) || ! Objects.equals( v, map.get( k ) ) )
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        return true;
    }

    public float toPrimitiveKey( Object o )
    {
        // A null key throws NullPointerException on unboxing, and a non-Float key throws
        // ClassCastException.
        return ( ( ( Float ) o ).floatValue() );
    }

    public Float boxKey( float k )
    {
        return ( Float.valueOf( k ) );
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings( "unchecked" )
    @Override
    public V get( Object key )
    {
        return map.get( toPrimitiveKey( key ) );
    }

    @Override
    public boolean isEmpty()
    {
        // Goes through size, and so through the wrapped map's count.
        return size() == 0;
    }

    @Override
    public void putAll( Map<? extends Float, ? extends V> t )
    {
        Iterator<? extends Map.Entry<? extends Float, ? extends V>> i = t.entrySet().iterator();
        // Each entry goes through put, so keys are unboxed the same way as in a single put.
        for ( int c = t.size(); c-- > 0; )
        {
            Map.Entry<? extends Float, ? extends V> entry = i.next();
            this.put( entry.getKey(), entry.getValue() );
        }
    }

    @Override
    @SuppressWarnings( "unchecked" )
    public V remove( Object key )
    {
        float k;
        k = toPrimitiveKey( key );
        // Returns what the wrapped map's remove returns for the key.
        return fromStoredValue( map.remove( k ) );
    }

    @Override
    public int size()
    {
        return map.size();
    }

    public final V toStoredValue( V val )
    {
        return val;
    }

    public final V fromStoredValue( V val )
    {
        return val;
    }

    public final TFloatObjectHashMap<V> map;
}
