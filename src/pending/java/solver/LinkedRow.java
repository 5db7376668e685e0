/*
 * Maps solver variables to float weights for one row, keeping entries in slots of three parallel
 * arrays linked through nextIndices from head. A freed slot is marked with id -1 and reused, and
 * the arrays double only when no free slot remains. Every added entry increments variable.s and
 * calls e(owner); removal decrements s and, when asked, calls h(owner). Positional reads such as
 * getVariable and getWeight walk from head, so an index means order by variable id, not slot.
 */
package solver;

import java.util.Arrays;

/**
 * Row variables kept as a linked list, ordered by variable id, inside parallel arrays.
 */
public class LinkedRow implements ArrayRow.RowVariables {
  /**
   * Weights whose magnitude is below 0.001 count as zero in addWeight: such an increment is
   * ignored, and an entry whose sum falls inside the band is removed.
   */
  private static float epsilon = 0.001f;
  int count = 0;
  private int capacity = 8;
  private SolverVariable candidate = null;
  private int[] variableIds = new int[capacity];
  private int[] nextIndices = new int[capacity];
  private float[] weights = new float[capacity];
  /**
   * While the arrays are not full, tail is the highest slot handed out so far; once full, remove
   * points it at the slot it freed so the next insert can take it.
   */
  private int head = -1;
  private int tail = -1;
  private boolean full = false;

  private final ArrayRow owner;
  protected final VariableCache cache;

  LinkedRow(ArrayRow owner, VariableCache cache) {
    this.owner = owner;
    this.cache = cache;
  }

  @Override
  public final void add(SolverVariable variable, float value) {
    // A zero weight is stored as no entry at all.
    if (value == 0) {
      remove(variable, true);
      return;
    }

    int index = head;
    // An empty list always starts again at slot 0.
    if (index == -1) {
      head = 0;
      weights[head] = value;
      variableIds[head] = variable.i;
      nextIndices[head] = -1;
      variable.s++;
      variable.e(owner);
      count++;
      if (!full) {
        tail++;
      }
      if (tail >= variableIds.length) {
        full = true;
        tail = variableIds.length - 1;
      }
      return;
    }
    int current = 0;
    int previous = -1;
    // Each walk is bounded by count as well as by -1, so it stops after count nodes. Because ids
    // are ascending, previous ends as the last node with a smaller id: inserting 7 into 2, 5, 9
    // links it after 5.
    while (index != -1 && current < count) {
      if (variableIds[index] == variable.i) {
        weights[index] = value;
        return;
      }
      if (variableIds[index] < variable.i) {
        previous = index;
      }
      index = nextIndices[index];
      current++;
    }
    // Slot choice: the one after tail while not full, else the slot tail points at if it holds -1,
    // else the first slot holding -1, else a new slot at the old length after doubling. With 8
    // slots all in use, the new entry goes to slot 8 of 16.
    int availableSlot = tail + 1;
    if (full) {
      availableSlot = tail;
      if (variableIds[availableSlot] != -1) {
        availableSlot = variableIds.length;
      }
    }

    if (availableSlot >= variableIds.length) {
      if (count < variableIds.length) {
        for (int i = 0; i < variableIds.length; i++) {
          if (variableIds[i] == -1) {
            availableSlot = i;
            break;
          }
        }
      }
    }
    if (availableSlot >= variableIds.length) {
      availableSlot = variableIds.length;
      capacity *= 2;
      full = false;
      tail = availableSlot - 1;
      weights = Arrays.copyOf(weights, capacity);
      variableIds = Arrays.copyOf(variableIds, capacity);
      nextIndices = Arrays.copyOf(nextIndices, capacity);
    }
    variableIds[availableSlot] = variable.i;
    weights[availableSlot] = value;
    // Linking after previous keeps ids ascending; with no smaller id the entry becomes the new
    // head.
    if (previous != -1) {
      nextIndices[availableSlot] = nextIndices[previous];
      nextIndices[previous] = availableSlot;
    } else {
      nextIndices[availableSlot] = head;
      head = availableSlot;
    }
    variable.s++;
    variable.e(owner);
    count++;
    if (!full) {
      tail++;
    }
    if (count >= variableIds.length) {
      full = true;
    }
    if (tail >= variableIds.length) {
      full = true;
      tail = variableIds.length - 1;
    }
  }

  @Override
  public int size() {
    return count;
  }

  @Override
  public SolverVariable getVariable(int index) {
    // The index is a position in id order; past the end null is returned.
    int i = head;
    int current = 0;
    while (i != -1 && current < count) {
      if (current == index) {
        return cache.d[variableIds[i]];
      }
      i = nextIndices[i];
      current++;
    }
    return null;
  }

  @Override
  public final void clear() {
    int i = head;
    int current = 0;
    while (i != -1 && current < count) {
      SolverVariable variable = cache.d[variableIds[i]];
      if (variable != null) {
        variable.h(owner);
      }
      i = nextIndices[i];
      current++;
    }
    // Only the list pointers are reset; the slot arrays keep their old contents until later
    // inserts overwrite them.
    head = -1;
    tail = -1;
    full = false;
    count = 0;
  }

  @Override
  public final float remove(SolverVariable variable, boolean removeFromDefinition) {
    if (candidate == variable) {
      candidate = null;
    }
    if (head == -1) {
      return 0f;
    }
    int index = head;
    int current = 0;
    int previous = -1;
    while (index != -1 && current < count) {
      if (variableIds[index] == variable.i) {
        if (index == head) {
          head = nextIndices[index];
        } else {
          nextIndices[previous] = nextIndices[index];
        }
        if (removeFromDefinition) {
          variable.h(owner);
        }
        variable.s--;
        count--;
        variableIds[index] = -1;
        if (full) {
          tail = index;
        }
        // Returns the removed weight, or 0 when the variable is absent; the weight stays in its
        // slot until the slot is reused.
        return weights[index];
      }
      previous = index;
      index = nextIndices[index];
      current++;
    }
    return 0f;
  }

  @Override
  public boolean contains(SolverVariable variable) {
    if (head == -1) {
      return false;
    }
    int i = head;
    int current = 0;
    while (i != -1 && current < count) {
      if (variableIds[i] == variable.i) {
        return true;
      }
      i = nextIndices[i];
      current++;
    }
    return false;
  }

  @Override
  public void invert() {
    int i = head;
    int current = 0;
    while (i != -1 && current < count) {
      weights[i] *= -1;
      i = nextIndices[i];
      current++;
    }
  }

  @Override
  public float getWeight(int index) {
    int i = head;
    int current = 0;
    while (i != -1 && current < count) {
      if (current == index) {
        return weights[i];
      }
      i = nextIndices[i];
      current++;
    }
    return 0f;
  }

  @Override
  public void addWeight(SolverVariable variable, float value, boolean otherIsVariable) {
    if (value > -epsilon && value < epsilon) {
      return;
    }
    if (head == -1) {
      head = 0;
      weights[head] = value;
      variableIds[head] = variable.i;
      nextIndices[head] = -1;
      variable.s++;
      variable.e(owner);
      count++;
      if (!full) {
        tail++;
      }
      if (tail >= variableIds.length) {
        full = true;
        tail = variableIds.length - 1;
      }
      return;
    }

    int i = head;
    int current = 0;
    int previous = -1;
    while (i != -1 && current < count) {
      if (variableIds[i] == variable.i) {
        weights[i] += value;
        // If the sum cancels to within epsilon, the entry is unlinked as in remove, and
        // otherIsVariable decides whether h(owner) is called.
        if (weights[i] > -epsilon && weights[i] < epsilon) {
          weights[i] = 0;
        } else {
          return;
        }
        if (i == head) {
          head = nextIndices[i];
        } else {
          nextIndices[previous] = nextIndices[i];
        }
        if (otherIsVariable) {
          variable.h(owner);
        }
        if (full) {
          tail = i;
        }
        variable.s--;
        count--;
        return;
      }
      if (variableIds[i] < variable.i) {
        previous = i;
      }
      i = nextIndices[i];
      current++;
    }
    int availableSlot = tail + 1;
    if (full) {
      availableSlot = tail;
      if (variableIds[availableSlot] != -1) {
        availableSlot = variableIds.length;
      }
    }

    if (availableSlot >= variableIds.length) {
      if (count < variableIds.length) {
        for (int k = 0; k < variableIds.length; k++) {
          if (variableIds[k] == -1) {
            availableSlot = k;
            break;
          }
        }
      }
    }
    if (availableSlot >= variableIds.length) {
      availableSlot = variableIds.length;
      capacity *= 2;
      full = false;
      tail = availableSlot - 1;
      weights = Arrays.copyOf(weights, capacity);
      variableIds = Arrays.copyOf(variableIds, capacity);
      nextIndices = Arrays.copyOf(nextIndices, capacity);
    }
    variableIds[availableSlot] = variable.i;
    weights[availableSlot] = value;
    if (previous != -1) {
      nextIndices[availableSlot] = nextIndices[previous];
      nextIndices[previous] = availableSlot;
    } else {
      nextIndices[availableSlot] = head;
      head = availableSlot;
    }
    variable.s++;
    variable.e(owner);
    count++;
    if (!full) {
      tail++;
    }
    if (tail >= variableIds.length) {
      full = true;
      tail = variableIds.length - 1;
    }
  }

  @Override
  public final float get(SolverVariable v) {
    int i = head;
    int current = 0;
    while (i != -1 && current < count) {
      if (variableIds[i] == v.i) {
        return weights[i];
      }
      i = nextIndices[i];
      current++;
    }
    return 0f;
  }

  @Override
  public float substitute(ArrayRow row, boolean removeFromDefinition) {
    // Replaces row.a by the variables of row.e, scaled by row.a's weight here. With 2 for row.a,
    // and y at 3 and z at -1 in row.e, y gains 6 and z gains -2, each through addWeight so
    // cancelling terms drop out. Returns that weight, or 0 if row.a was absent.
    float value = get(row.a);
    remove(row.a, removeFromDefinition);
    ArrayRow.RowVariables variables = row.e;
    int numberOfVariables = variables.size();
    for (int i = 0; i < numberOfVariables; i++) {
      SolverVariable v = variables.getVariable(i);
      float amount = variables.get(v) * value;
      addWeight(v, amount, removeFromDefinition);
    }
    return value;
  }

  @Override
  public void divide(float value) {
    int i = head;
    int current = 0;
    while (i != -1 && current < count) {
      // A weight made tiny here is kept, since the epsilon check exists only in addWeight.
      weights[i] /= value;
      i = nextIndices[i];
      current++;
    }
  }

  @Override
  public String toString() {
    // Lists the entries in id order as " -> weight : variable".
    String str = "";
    int i = head;
    int current = 0;
    while (i != -1 && current < count) {
      str += " -> ";
      str += weights[i] + " : ";
      str += cache.d[variableIds[i]];
      i = nextIndices[i];
      current++;
    }
    return str;
  }
}
