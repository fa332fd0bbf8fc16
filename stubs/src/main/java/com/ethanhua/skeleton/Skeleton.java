// Replacement for the Skeleton library, written for this project (not the real library):
// shows a placeholder layout in place of a view or as RecyclerView rows; shimmer, angle,
// duration and frozen are accepted but nothing is animated.
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class Skeleton {
    public static ViewBuilder bind(View view) {
        return new ViewBuilder(view);
    }

    public static RecyclerViewBuilder bind(RecyclerView recyclerView) {
        return new RecyclerViewBuilder(recyclerView);
    }

    private static SkeletonScreen once(final Runnable restore) {
        return new SkeletonScreen() {
            private boolean hidden;

            @Override
            public void hide() {
                if (!hidden) {
                    hidden = true;
                    restore.run();
                }
            }
        };
    }

    public static final class ViewBuilder {
        private final View view;
        private int layoutRes;

        ViewBuilder(View view) {
            this.view = view;
        }

        public ViewBuilder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public ViewBuilder angle(int angle) {
            return this;
        }

        public ViewBuilder duration(int duration) {
            return this;
        }

        /** Puts the placeholder at the view's index in its parent, with the view's LayoutParams. */
        public SkeletonScreen show() {
            final ViewGroup parent = (ViewGroup) view.getParent();
            if (parent == null) {
                return once(() -> { });
            }
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            final View placeholder = LayoutInflater.from(view.getContext()).inflate(layoutRes, parent, false);
            int index = parent.indexOfChild(view);
            parent.removeViewAt(index);
            parent.addView(placeholder, index, params);
            return once(() -> {
                int at = parent.indexOfChild(placeholder);
                if (at >= 0) {
                    parent.removeViewAt(at);
                    parent.addView(view, at, params);
                }
            });
        }
    }

    public static final class RecyclerViewBuilder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> adapter;
        private int count = 10;
        private int layoutRes;

        RecyclerViewBuilder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The adapter hide() puts back. */
        public RecyclerViewBuilder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * Ignored, so rows never shimmer; in the real library shimmer is on unless turned off.
         */
        public RecyclerViewBuilder shimmer(boolean shimmer) {
            return this;
        }

        public RecyclerViewBuilder angle(int angle) {
            return this;
        }

        public RecyclerViewBuilder duration(int duration) {
            return this;
        }

        public RecyclerViewBuilder frozen(boolean frozen) {
            return this;
        }

        public RecyclerViewBuilder count(int count) {
            this.count = count;
            return this;
        }

        public RecyclerViewBuilder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Gives the RecyclerView an adapter of count copies of the loaded layout. */
        public SkeletonScreen show() {
            final int rows = count;
            final int rowLayout = layoutRes;
            final RecyclerView.Adapter<?> original = adapter;
            recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View row = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
                    return new RecyclerView.ViewHolder(row) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    return rows;
                }
            });
            return once(() -> recyclerView.setAdapter(original));
        }
    }
}
